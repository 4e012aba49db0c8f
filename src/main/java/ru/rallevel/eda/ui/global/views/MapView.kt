/*
 * Wraps osmdroid's MapView with fixed settings: built-in zoom buttons off, pinch zoom on, tiles
 * scaled to screen density and zoom bounded to 2..18. Tiles come from a URL template in the
 * map_tile_source string, which a private tile source fills for each tile. Two methods step the
 * zoom through the map controller.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.util.AttributeSet
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex
import ru.rallevel.eda.R

/**
 * Тайловая карта в формате OSM, Zoom IN/OUT
 */
class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : org.osmdroid.views.MapView(
    context,
    null,
    null,
    attrs
) {

    /**
     * Only one base URL is given, so the inherited baseUrl always returns the template.
     */
    private class UrlTileSource(
        baseUrl: String,
        zoomMinLevel: Int,
        zoomMaxLevel: Int,
        tileSizePixels: Int
    ) : OnlineTileSourceBase(
        baseUrl,
        zoomMinLevel,
        zoomMaxLevel,
        tileSizePixels,
        "",
        arrayOf(baseUrl)
    ) {
        /**
         * Example: for tile x=5, y=3 at zoom 4, a template ending in {z}/{x}/{y} becomes 4/5/3.
         */
        override fun getTileURLString(pMapTileIndex: Long): String {
            return baseUrl
                .replace("{x}", MapTileIndex.getX(pMapTileIndex).toString())
                .replace("{y}", MapTileIndex.getY(pMapTileIndex).toString())
                .replace("{z}", MapTileIndex.getZoom(pMapTileIndex).toString())
        }
    }

    init {
        setBuiltInZoomControls(false)
        setMultiTouchControls(true)
        isTilesScaledToDpi = true

        setMaxZoomLevel(18.0)
        setMinZoomLevel(2.0)

        val tilesUrl = resources.getString(R.string.map_tile_source)

        // The source's zoom range matches the view's 2 to 18, and its tiles are 128 pixels.
        setTileSource(UrlTileSource(tilesUrl, 2, 18, 128))
    }

    fun zoomInStep(): Boolean {
        return controller.zoomIn()
    }

    fun zoomOutStep(): Boolean {
        return controller.zoomOut()
    }

    companion object
}
