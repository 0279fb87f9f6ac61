package demo.mirror.com.mylibrary.okhttp;

public class HttpConstant {


    /**
     * Every endpoint path is appended to this base, which already ends with a slash; the system
     * property api.base.path sets it.
     */
    private static final String BASE_PATH = System.getProperty("api.base.path", "http://203.0.113.10:8017/api/");

    //轮播图获取
    public static final String PATH_CAROUSEL_LIST = BASE_PATH + "carousel/list";

    public static final String PATH_MUSEUM_LIST_TYPE = BASE_PATH + "museum/list/type";

    public static final String PATH_FEEDBACK_CREATE = BASE_PATH + "feedback/create";

}
