package com.talvolix.app.api;

/**
 * 获取的数据的json
 */
public class ApiJson {

    /**
     * 获取栏目列表的json
     */
    public static String category_list = "{\"ver\":\"20151010\",\"cate_list\":" +
            "[{\"fid\":1,\"name\":\"推荐\",\"display_order\":50}," +
            "{\"fid\":8,\"name\":\"本地\",\"display_order\":50}," +
            "{\"fid\":2,\"name\":\"新闻\",\"display_order\":50}," +
            "{\"fid\":3,\"name\":\"福利\",\"display_order\":50}," +
            "{\"fid\":4,\"name\":\"乐活\",\"display_order\":50}," +
            "]}";

    /**
     * 获取评论列表的json
     */
    public static String comment_list = "{\"comment_list\":[" +
            "{\"pid\":\"10700024\",\"fid\":\"428\",\"tid\":\"1270563\",\"author\":\"作者\"," +
            "\"authorid\":\"1\",\"subject\":\"\",\"message\":\"hhh\",\"dateline\":\"2015-10-29 13:18\"}]}";

    /**
     * 发表评论的json
     */
    public static String comment_post = "{\"error\": 0}";

    /**
     * 添加收藏的json
     */
    public static String favorite_add = "{\"status\":0}";

    /**
     * 取消收藏的json
     */
    public static String favorite_del = "{\"status\":0}";

    /**
     * 获取收藏列表的json
     */
    public static String favorite_list = "{\"favorite_list\":[" +
            "{\"tid\":\"1\",\"subject\":\"论坛帖子的标题\",\"description\":" +
            "\"一句话描述\",\"favorited_time\":\"2015-10-10 9:43\"}]}";

    /**
     * 获取修改密码的json
     */
    public static String member_change_password = "{\"error\": 0}";

    /**
     * 获取用户信息的json
     */
    public static String member_get_profile = "{\"uid\":\"1\",\"username\":\"用户名\"," +
            "\"email\": \"邮箱\",\"mobile\": \"手机号\"," +
            "\"regdate\":\"注册时间\",\"gender\": 0,"
            + "\"credits\": 100,\"avatar\":\"http://xx.xx.xx.xx/avatar.jpg\"}";

    /**
     * 获取登录的json
     */
    public static String member_login = "{\"error\": 0}";

    /**
     * 获取退出登录的json
     */
    public static String member_logout = "{\"error\": 0}";

    /**
     * 获取注册的json
     */
    public static String member_register = "{\"error\": 0}";

    /**
     * 获取用户验证的json
     */
    public static String member_verify_account = "{\"can_comment\" : \"1\"}";

    /**
     * 更新分享数量的json
     */
    public static String share_update = "{\"status\":0}";

    /**
     * 获取帖子详情的json
     */
    public static String thread_detail = "{\"tid\" : \"1\"," +
            "\"subject\" : \"论坛帖子的标题\"," +
            "\"message\": \"详情\"," +
            "\"author\": \"作者\"," +
            "\"dateline\" : \"2015-10-10 9:43\"," +
            "\"comment_counts\" : \"33\"," + // 评论数
            "  \"share_counts\":11,\"is_closed\": 0,\"is_favorited\": 0,\"html\" : \"\"}";

    /**
     * 获取文章的json
     */
    public static String thread_list = "{\"thread_list\":[" +
            "{\"pid\":\"1\",\"tid\":\"1\",\"subject\":\"论坛帖子的标题\",\"description\":" +
            "\"一句话描述\",\"type\":\"1\",\"dateline\":\"2015-10-10 9:43\",\"comment_counts\":" +
            "33,\"shares_weibo\":11,\"shares_weixin\":22,\"thumb_pic\":" +
            "{ \"url\":\"http://xx.xx.xx.xx/pic.jpg\",\"width\":240,\"height\":120}}]}";

    /**
     * 获取推荐列表的json
     */
    public static String thread_recommend_list = "{\"recommend_list\":[" +
            "{\"tid\":\"1\",\"subject\":\"论坛帖子的标题\",\"description\":" +
            "\"一句话描述\",\"dateline\":\"2015-10-10 9:43\",\"comment_counts\":" +
            "33,\"shares_weibo\":11,\"shares_weixin\":22,\"thumb_pic\":" +
            "{ \"url\":\"http://xx.xx.xx.xx/pic.jpg\",\"width\":480,\"height\":240}}]}";

}
