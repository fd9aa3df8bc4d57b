package com.meldatro.apps.simplespecialcharacters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import viewtree.ViewTree
import java.io.File

/**
 * Starts the app as the launcher does: the host boots the Application from the manifest, then the
 * MAIN/LAUNCHER activity. Prints the texts on screen and writes target/app-start.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    @Test
    fun start() {
        val activity = launch()
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}: texts on screen")
        ViewTree.traversal(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }
            .forEach { println(it.text) }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/app-start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }
}
