/*
 * Child graph for the web viewer activity and fragment, which share @WebViewerScope objects when
 * injected from one instance.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.WebViewerScope
import ru.rallevel.eda.ui.webviewer.WebViewerActivity
import ru.rallevel.eda.ui.webviewer.WebViewerFragment

@Subcomponent
@WebViewerScope
interface WebViewerComponent {
    fun inject(activity: WebViewerActivity)
    fun inject(fragment: WebViewerFragment)
}
