/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.talvolix.app.viewmodel

import androidx.lifecycle.ViewModel

class NewsViewModel : ViewModel()
