package com.talvolix.app.util;

/**
 * Relative PHP paths with no leading slash, kept as shared constants.
 */
public class MyPath {
    public static final String threadDetail = "thread/detail.php";
    public static final String integrationList = "member/credit_list.php";

    public static final String threadList = "thread/list.php";
}
