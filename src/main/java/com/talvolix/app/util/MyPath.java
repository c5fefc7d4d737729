/*
 * Relative endpoint paths, each naming a PHP script under a feature folder, kept as string
 * constants for request code to reference.
 */
package com.talvolix.app.util;

public class MyPath {
    public static final String threadDetail = "thread/detail.php";
    public static final String integrationList = "member/credit_list.php";

    public static final String threadList = "thread/list.php";
    public static final String threadVoteUpUrl = "thread/vote_up.php";
    public static final String threadVoteDownUrl = "thread/vote_down.php";
    public static final String historyListUrl = "thread/history.php";
    public static final String favoriteList = "favorite/list.php";
    public static final String favoriteDel = "favorite/del.php";
}
