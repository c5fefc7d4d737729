package com.talvolix.app.entity;

/** Reply of a favourite add; no field of it is read. */
public class FavoriteAdd {
}
