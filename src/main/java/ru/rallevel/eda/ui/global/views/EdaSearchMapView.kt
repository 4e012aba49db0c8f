/*
 * Nests three empty listener interfaces inside an otherwise memberless interface.
 */
package ru.rallevel.eda.ui.global.views

interface EdaSearchMapView {
    interface OnTextChangedListener

    interface OnEditorActionListener

    interface OnSearchClickListener
}
