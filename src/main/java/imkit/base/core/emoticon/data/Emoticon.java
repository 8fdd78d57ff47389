package imkit.base.core.emoticon.data;

/**
 * One emoticon of the chat keyboard; content is the text key it inserts, e.g. "[微笑]".
 */
public class Emoticon {

    public String content;

    public Emoticon(String content) {
        this.content = content;
    }
}
