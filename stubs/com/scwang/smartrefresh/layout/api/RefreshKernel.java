// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the registry doesn't serve.
// Here: the handle a header gets in onInitialized; the app's header never uses it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
