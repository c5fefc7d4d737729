package com.talvolix.app.entity;

/** A child category of a FoundListItem; nothing reads its fields. */
public class FoundListItemChildCategory {
}
