package com.talvolix.app.activity;

import androidx.fragment.app.Fragment;

/**
 * The right sliding menu of HomBaseActivity; it shows nothing of its own.
 */
public class MenuRightFragment extends Fragment {
}
