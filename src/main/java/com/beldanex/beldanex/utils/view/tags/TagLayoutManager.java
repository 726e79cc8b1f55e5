/*
 * A horizontal, non-reversed LinearLayoutManager that lets its parent place the children and then
 * rotates, scales and shifts each child by how far its center sits from the RecyclerView's center,
 * measured in item widths. onLayoutChildren records the center and measures item 0's width into
 * shared fields. updateFanEffect reads those fields and rewrites each attached child's transform
 * properties. It runs after every layout pass and every horizontal scroll. It also runs after
 * setBaseRotate, setMinScale, setYOffsetRatio and setNearOffsetRatio. setItemGap requests a full
 * layout instead.
 */
package com.beldanex.beldanex.utils.view.tags;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TagLayoutManager extends LinearLayoutManager {
    
    // 配置参数
    private float mBaseRotate = 12f;        // 基础旋转角度
    private float mMinScale = 0.8f;         // 最小缩放比例
    /**
     * setYOffsetRatio clamps this to 0..0.5. At the default 0, the only vertical shift comes from
     * the fixed lift in the 0.5–1.2 band.
     */
    private float mYOffsetRatio = 0f;      // Y轴偏移比例（相对于item宽度）
    private float mItemGap = 8f;            // item间距（dp）
    /**
     * setNearOffsetRatio clamps this to 0..0.3. At the default 0, the 1.2–2.0 band gets no
     * horizontal shift.
     */
    private float mNearOffsetRatio = 0f;  // 近邻item的水平偏移比例
    
    /**
     * Both fields are written only in onLayoutChildren. Transforms computed before the first
     * layout use their zero values.
     */
    private int mScreenCenterX;
    private int mItemWidth;
    private float mDensity;
    
    public TagLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Converts the 8 dp default to pixels. A density of 2 gives 16 px.
        mItemGap = mItemGap * mDensity;
    }
    
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }
    
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        
        // 计算中心X坐标
        mScreenCenterX = getWidth() / 2;
        
        // 取第一个子项测量item宽度
        View child;
        try {
            child = recycler.getViewForPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (child == null) {
            return;
        }
        measureChildWithMargins(child, 0, 0);
        // Item 0's measured width is the unit for every child's offset ratio, so the fan assumes
        // equal-width items.
        mItemWidth = child.getMeasuredWidth();
        
        // The width is measured first. The fan transforms are applied after this pass, as well as
        // by scrolling and the setters.
        super.onLayoutChildren(recycler, state);
        // This runs after the parent has positioned the children, so the getLeft values read in
        // updateFanEffect are final for this pass.
        updateFanEffect();
    }
    
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        updateFanEffect();
        return scrolled;
    }
    
    private void updateFanEffect() {
        // Prevents division by zero in offsetRatio before any item has been measured.
        if (mItemWidth == 0) {
            return;
        }
        
        float nearOffset = mItemWidth * mNearOffsetRatio;
        // This is negative, so it lifts items upward. A 200 px item gives -10 px.
        float nearYOffset = mItemWidth * -0.05f; // 稍微上移
        
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            
            // 计算view在屏幕中的中心位置
            int childCenterX = child.getLeft() - layoutParams.leftMargin +
                    (child.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin) / 2;
            
            // 距离中心的偏移比例
            float offsetRatio = (float) (childCenterX - mScreenCenterX) / (float) mItemWidth;
            
            // 限制旋转角度范围，防止过度旋转
            float actualRotate = Math.max(-mBaseRotate * 1.5f, Math.min(mBaseRotate * 1.5f, offsetRatio * mBaseRotate));
            
            // 缩放：距离中心越远，缩放越小
            float scale = Math.max(mMinScale, 1.0f - Math.abs(offsetRatio) * (1.0f - mMinScale));
            
            // 水平偏移：左右两侧分别处理
            float xOffset = 0f;
            float yOffset;
            float absOffset = Math.abs(offsetRatio);
            
            // 分段计算偏移
            if (absOffset < 0.5f) {
                // 0-0.5距离：无偏移
                yOffset = 0;
            } else if (absOffset < 1.2f) {
                // 0.5-1.2距离：上移并向外侧偏移
                float t = (absOffset - 0.5f) / 0.7f; // 0-1
                if (offsetRatio < 0) {
                    // Because nearYOffset is negative, left items move further left and right
                    // items further right. With a 200 px item and t=0.5, the factor is 1.0, so the
                    // shift is ∓10 px.
                    xOffset = nearYOffset * (0.4f * t + 0.8f);
                } else {
                    xOffset = -nearYOffset * (0.4f * t + 0.8f);
                }
                // With a 200 px item, a distance of 0.85, t=0.5 and a ratio of 0, this gives
                // 0.65×-10 = -6.5 px, a slight lift.
                yOffset = (t * 0.3f + 0.5f) * nearYOffset + absOffset * mItemWidth * mYOffsetRatio;
            } else if (absOffset < 2.0f) {
                // 1.2-2.0距离：按比例偏移，并向中心靠拢
                yOffset = mItemWidth * absOffset * mYOffsetRatio;
                // t runs from 0 at 1.2 to 1 at 2.0. The shift grows from 0.3 to 0.5 of nearOffset.
                float t = (absOffset - 1.2f) / 0.8f;
                if (offsetRatio < 0) {
                    // Left items move right and right items move left, pulling both toward the
                    // center.
                    xOffset = (t * 0.2f + 0.3f) * nearOffset;
                } else {
                    xOffset = -nearOffset * (t * 0.2f + 0.3f);
                }
            } else {
                // 远距离：使用线性偏移
                yOffset = absOffset * mItemWidth * mYOffsetRatio;
            }
            
            // 设置变换
            child.setPivotX(child.getWidth() / 2f);
            // Centers the pivot so that rotation and scale leave the item's center in place.
            child.setPivotY(child.getHeight() / 2f);
            child.setRotation(actualRotate);
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Translation leaves getLeft unchanged, so scrolling keeps measuring from untranslated
            // positions.
            child.setTranslationX(xOffset);
            child.setTranslationY(yOffset);
        }
    }

    public void setBaseRotate(float baseRotate) {
        mBaseRotate = baseRotate;
        updateFanEffect();
    }
    
    /**
     * 设置最小缩放比例
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
        updateFanEffect();
    }
    
    /**
     * 设置Y偏移比例
     */
    public void setYOffsetRatio(float yOffsetRatio) {
        // Out-of-range values are clamped, so -1 becomes 0 and 0.8 becomes 0.5.
        mYOffsetRatio = Math.max(0f, Math.min(0.5f, yOffsetRatio));
        updateFanEffect();
    }
    
    /**
     * 设置item间距
     */
    public void setItemGap(float itemGapDp) {
        mItemGap = itemGapDp * mDensity;
        // The fan is reapplied by the layout pass that onLayoutChildren runs, not called directly
        // here.
        requestLayout();
    }
    
    /**
     * 设置近邻偏移比例
     */
    public void setNearOffsetRatio(float nearOffsetRatio) {
        // Clamped to 0..0.3 of the item width.
        mNearOffsetRatio = Math.max(0f, Math.min(0.3f, nearOffsetRatio));
        updateFanEffect();
    }
}
