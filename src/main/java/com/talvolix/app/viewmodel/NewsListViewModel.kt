/*
 * Declares a ViewModel subclass that currently holds no state or behavior.
 */
package com.talvolix.app.viewmodel

import androidx.lifecycle.ViewModel

class NewsListViewModel : ViewModel() {
}
