// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the registry doesn't serve.
// Here: called when a refresh starts (pull past the threshold or autoRefresh()).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
