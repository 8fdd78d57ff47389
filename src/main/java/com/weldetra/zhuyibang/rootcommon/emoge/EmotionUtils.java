/*
 * Holds the static lookup tables for the chat input panel, built once by static initializers when
 * the class loads. Emoticon text tokens such as "[哈哈]" map to drawable ids, and callers select a
 * map by an integer type, with 1 meaning the custom set. SpanStringUtils calls getEmojiResId for
 * every bracketed token it finds and gets -1 when there is nothing to draw. A fixed list of twelve
 * function entries backs the chat function grid. All tables are public, static and mutable, so
 * every caller shares the same instances.
 */
package com.weldetra.zhuyibang.rootcommon.emoge;

import androidx.collection.ArrayMap;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.tabMessage.bean.ChatFunctionsBean;

import java.util.ArrayList;
import java.util.List;

public class EmotionUtils {
	
	// 默认表情映射，未填充任何表情
	public static ArrayMap<String, Integer> defaultEmojiMap = new ArrayMap<String, Integer>();
	// 用于显示自定义表情图标
	public static ArrayMap<String, Integer> emojiResIds = new ArrayMap<String, Integer>();
	static {
		// Each key includes its brackets and must match the token pattern used in SpanStringUtils
		// (a bracket, then CJK characters, letters, digits or underscores, then a bracket);
		// "[笑cry]" and "[doge]" qualify, and a key with spaces or punctuation would never be
		// matched.
		emojiResIds.put("[呵呵]", R.drawable.d_hehe);
		emojiResIds.put("[嘻嘻]", R.drawable.d_xixi);
		emojiResIds.put("[哈哈]", R.drawable.d_haha);
		emojiResIds.put("[爱你]", R.drawable.d_aini);
		emojiResIds.put("[挖鼻屎]", R.drawable.d_wabishi);
		emojiResIds.put("[吃惊]", R.drawable.d_chijing);
		emojiResIds.put("[晕]", R.drawable.d_yun);
		emojiResIds.put("[泪]", R.drawable.d_lei);
		emojiResIds.put("[馋嘴]", R.drawable.d_chanzui);
		emojiResIds.put("[抓狂]", R.drawable.d_zhuakuang);
		emojiResIds.put("[哼]", R.drawable.d_heng);
		emojiResIds.put("[可爱]", R.drawable.d_keai);
		emojiResIds.put("[怒]", R.drawable.d_nu);
		emojiResIds.put("[汗]", R.drawable.d_han);
		emojiResIds.put("[害羞]", R.drawable.d_haixiu);
		emojiResIds.put("[睡觉]", R.drawable.d_shuijiao);
		emojiResIds.put("[钱]", R.drawable.d_qian);
		emojiResIds.put("[偷笑]", R.drawable.d_touxiao);
		emojiResIds.put("[笑cry]", R.drawable.d_xiaoku);
		emojiResIds.put("[doge]", R.drawable.d_doge);
		emojiResIds.put("[喵喵]", R.drawable.d_miao);
		emojiResIds.put("[酷]", R.drawable.d_ku);
		emojiResIds.put("[衰]", R.drawable.d_shuai);
		emojiResIds.put("[闭嘴]", R.drawable.d_bizui);
		emojiResIds.put("[鄙视]", R.drawable.d_bishi);
		emojiResIds.put("[花心]", R.drawable.d_huaxin);
		emojiResIds.put("[鼓掌]", R.drawable.d_guzhang);
		emojiResIds.put("[悲伤]", R.drawable.d_beishang);
		emojiResIds.put("[思考]", R.drawable.d_sikao);
		emojiResIds.put("[生病]", R.drawable.d_shengbing);
		emojiResIds.put("[亲亲]", R.drawable.d_qinqin);
		emojiResIds.put("[怒骂]", R.drawable.d_numa);
		emojiResIds.put("[太开心]", R.drawable.d_taikaixin);
		emojiResIds.put("[懒得理你]", R.drawable.d_landelini);
		emojiResIds.put("[右哼哼]", R.drawable.d_youhengheng);
		emojiResIds.put("[左哼哼]", R.drawable.d_zuohengheng);
		emojiResIds.put("[嘘]", R.drawable.d_xu);
		emojiResIds.put("[委屈]", R.drawable.d_weiqu);
		emojiResIds.put("[吐]", R.drawable.d_tu);
		emojiResIds.put("[可怜]", R.drawable.d_kelian);
		emojiResIds.put("[打哈气]", R.drawable.d_dahaqi);
		emojiResIds.put("[挤眼]", R.drawable.d_jiyan);
		emojiResIds.put("[失望]", R.drawable.d_shiwang);
		emojiResIds.put("[顶]", R.drawable.d_ding);
		emojiResIds.put("[疑问]", R.drawable.d_yiwen);
		emojiResIds.put("[困]", R.drawable.d_kun);
		emojiResIds.put("[感冒]", R.drawable.d_ganmao);
		emojiResIds.put("[拜拜]", R.drawable.d_baibai);
		emojiResIds.put("[黑线]", R.drawable.d_heixian);
		emojiResIds.put("[阴险]", R.drawable.d_yinxian);
		emojiResIds.put("[打脸]", R.drawable.d_dalian);
		emojiResIds.put("[傻眼]", R.drawable.d_shayan);
		emojiResIds.put("[猪头]", R.drawable.d_zhutou);
		emojiResIds.put("[熊猫]", R.drawable.d_xiongmao);
		emojiResIds.put("[兔子]", R.drawable.d_tuzi);
	}
	
	/**
	 * 类型为1时返回自定义表情映射，否则返回默认表情映射
	 */
	public static ArrayMap<String,Integer> getEmojiMap(int emoticonType){
		// Type 1 returns the populated custom map, and every other value returns defaultEmojiMap,
		// which no code shown here fills.
		switch (emoticonType) {
		case 1:
			return emojiResIds;
		default:
			return defaultEmojiMap;
		}
	}
	
	/**
	 * 获取表情资源id，没找到返回-1
	 * @param emojiText
	 * @param emoticonType
	 * @return
	 */
	public static int getEmojiResId(int emoticonType,String emojiText){
		// Stays null when the type is not 1, or when the token is not a key in the map.
		Integer emojiResInt = null;
		switch (emoticonType) {
		case 1:
			emojiResInt = emojiResIds.get(emojiText);
			break;
		default:
			// Any type other than 1 logs an error and falls through to -1; defaultEmojiMap is not
			// consulted here.
			Logutils.e("EmotionUtils", "the emojiMap is null!! Handle Yourself ");
			break;
		}
		
		// -1 signals "no drawable", and the span builders skip the token in that case, leaving it
		// as plain text.
		return emojiResInt == null ? -1 : emojiResInt.intValue();
	}
	
	/**
	 * Filled once by the static block below; getChatFunctions returns this same list.
	 */
	public static List<ChatFunctionsBean> chatFunctions = new ArrayList<>();
	
	static {
		// Builds exactly twelve entries; indices 0 to 3 get distinct labels and indices 4 to 11
		// all share the same label.
		for (int i = 0; i < 12; i++) {
			ChatFunctionsBean functionsBean = new ChatFunctionsBean();
			// Every switch branch below calls setIcon again, so the value set here is replaced for
			// every entry.
			functionsBean.setIcon(i+1);
			switch (i) {
			case 0:
				functionsBean.setIcon(R.mipmap.address_book_star);
				functionsBean.setFuncName("图片");
				break;
			case 1:
				functionsBean.setIcon(R.mipmap.address_book_star);
				functionsBean.setFuncName("拍摄");
				break;
			case 2:
				functionsBean.setIcon(R.mipmap.address_book_star);
				functionsBean.setFuncName("文件");
				break;
			case 3:
				functionsBean.setIcon(R.mipmap.address_book_star);
				functionsBean.setFuncName("位置");
				break;
			default:
				functionsBean.setIcon(R.mipmap.address_book_star);
				functionsBean.setFuncName("名片");
				break;
			}
			// Entries are appended in index order, which is the order the function grid displays
			// them.
			chatFunctions.add(functionsBean);
		}
	}
	
	/**
	 * 获取聊天输入框功能数据
	 * @return
	 */
	public static List<ChatFunctionsBean> getChatFunctions(){
		// Returns the shared list itself, so a change made by one caller is seen by all others.
		return chatFunctions;
	}
}
