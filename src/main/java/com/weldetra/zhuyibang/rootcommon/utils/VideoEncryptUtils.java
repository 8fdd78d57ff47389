/*
 * Converts between comma-joined strings and string lists, and reversibly scrambles the head of a
 * file in place. The scramble XORs each of the first bytes of the file with its own index through
 * a memory-mapped channel, so running it twice restores the original.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class VideoEncryptUtils {

    //需要加密字节的位数
    final int REVERSE_LENGTH = 100;

    public static List<String> StringToList(String strs) {
        List<String> list = new ArrayList<>();
        // String.split drops trailing empty parts, so "a,b," gives [a, b]. An empty input gives a
        // single empty element.
        String str[] = strs.split(",");
        for (String webUrl : str) {
            list.add(webUrl);
        }
        return list;
    }

    /**
     * Elements are not escaped, so an element that contains a comma splits into two on the way
     * back through StringToList. An empty list yields "".
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = false;
        //第一个前面不拼接","
        for (String string : list) {
            if (first) {
                result.append(",");
            } else {
                first = true;
            }
            result.append(string);
        }
        return result.toString();

    }
    // 对文件头部字节按位置异或，再次调用即可还原
    public boolean encrypt(String filepath) {
        try {
            File f = new File(filepath);
            RandomAccessFile raf = new RandomAccessFile(f, "rw");
            //只取需要加密位数
            int cover_length = (int) (raf.length() < REVERSE_LENGTH ? raf.length() : REVERSE_LENGTH);
            FileChannel channel = raf.getChannel();
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, cover_length);
            for (int i = 0; i < cover_length; i++) {
                byte b = buffer.get(i); //直接取某一个位置
                // Index 0 is unchanged because XOR with 0 is a no-op. A byte 0x10 at index 3
                // becomes 0x13, and XOR with 3 again restores 0x10.
                b = (byte) (b ^ i);
                buffer.put(i, b); //按照某个位置进行存放
            }
            // Writes the mapped changes back to the file before the channel is closed.
            buffer.force();
            ((Buffer) buffer).clear();
            channel.close();
            raf.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
