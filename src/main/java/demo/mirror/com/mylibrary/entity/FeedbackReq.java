package demo.mirror.com.mylibrary.entity;

/**
 * Request body of a feedback; fastjson writes it as {"content":...}.
 */
public class FeedbackReq {

    //content : <String> 反馈内容

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
