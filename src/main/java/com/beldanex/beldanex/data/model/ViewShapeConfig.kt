/*
 * Builds the shared background shapes for selectable controls, each state as one Drawable created
 * when the object is first used, with sizes converted from dp to pixels. Most come in
 * Choose/UnChoose pairs that keep the same corner radius and stroke width, so a view can swap
 * between them without changing shape.
 */
package com.beldanex.beldanex.data.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import me.hgj.jetpackmvvm.ext.util.dp2px

object ViewShapeConfig {
    /**
     * isVoted and noVoted share the same shape and differ only in fill color.
     */
    val isVoted: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#F0F3F7")).build()

    val noVoted: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#EBF2FF")).build()

    val loginButtonChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#3378FF")).build()

    val loginButtonUnChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#AEB5C4")).build()

    /**
     * The gender pair draws only a 2dp ring with a 360dp radius and no fill, so the view's own
     * content shows through; only the ring color marks selection.
     */
    val genderChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(360F))
        .setStrokeColor(Color.parseColor("#3378FF"))
        .setStrokeWidth(dp2px(2F))
        .build()

    val genderUnChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(360F))
        .setStrokeColor(Color.parseColor("#F0F3F7"))
        .setStrokeWidth(dp2px(2F))
        .build()

    val ageChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#EFF4FF"))
        .setStrokeColor(Color.parseColor("#3378FF"))
        .setStrokeWidth(dp2px(1F))
        .build()

    /**
     * The unselected stroke matches the fill color, so the border is invisible yet the 1dp width
     * still matches ageChoose; the topic, tag and ware pairs do the same.
     */
    val ageUnChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#F7F9FB"))
        .setStrokeColor(Color.parseColor("#F7F9FB"))
        .setStrokeWidth(dp2px(1F))
        .build()

    val commentChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#EFF4FF"))
        .build()

    /**
     * Unlike the other pairs, the comment states have no stroke and differ only by fill, white
     * when not chosen.
     */
    val commentUnChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#ffffff"))
        .build()

    /**
     * Topic shapes use a smaller 8dp corner radius than the 90dp of the tag and age pairs.
     */
    val topicChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(8F))
        .setSolidColor(Color.parseColor("#EFF4FF"))
        .setStrokeColor(Color.parseColor("#3378FF"))
        .setStrokeWidth(dp2px(1F))
        .build()

    val topicUnChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(8F))
        .setSolidColor(Color.parseColor("#F7F9FB"))
        .setStrokeColor(Color.parseColor("#F7F9FB"))
        .setStrokeWidth(dp2px(1F))
        .build()

    /**
     * season1 repeats the genderChoose ring and season2 repeats the noVoted fill, as separate
     * instances.
     */
    val season1: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(360F))
        .setStrokeColor(Color.parseColor("#3378FF"))
        .setStrokeWidth(dp2px(2F))
        .build()

    val season2: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#EBF2FF"))
        .build()

    val tagChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#EFF4FF"))
        .setStrokeColor(Color.parseColor("#3378FF"))
        .setStrokeWidth(dp2px(1F))
        .build()

    val tagUnChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(90F))
        .setSolidColor(Color.parseColor("#F0F3F7"))
        .setStrokeColor(Color.parseColor("#F0F3F7"))
        .setStrokeWidth(dp2px(1F))
        .build()

    /**
     * The ware pair uses a 12dp radius and a darker blue stroke than the other chosen states.
     */
    val wareChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(12F))
        .setSolidColor(Color.parseColor("#F1F9FF"))
        .setStrokeColor(Color.parseColor("#3062DA"))
        .setStrokeWidth(dp2px(1F))
        .build()

    val wareUnChoose: Drawable = DrawableCreator.Builder().setCornersRadius(dp2px(12F))
        .setSolidColor(Color.parseColor("#F7F9FB"))
        .setStrokeColor(Color.parseColor("#F7F9FB"))
        .setStrokeWidth(dp2px(1F))
        .build()
}
