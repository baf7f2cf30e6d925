/*
 * Computes item offsets for a grid whose adapter mixes section headers with normal items, using
 * edge, column, row and section gaps given in dp. On first use in getItemOffsets it attaches to
 * the RecyclerView's adapter and registers a data observer. After that, every data change rebuilds
 * a list of position ranges, one per section. Pixel sizes are converted once, the first time an
 * item is measured. Headers get zero offsets, the first row of each section gets sectionSpacing on
 * top, and its last row gets sectionSpacing on the bottom.
 */
package com.melrivel.gushici.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class SectionGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set through setAdapter when getItemOffsets first sees the RecyclerView's adapter, or a
     * different one.
     */
    private BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter;
    /**
     * The value -1 means the dp sizes have not been converted yet; getItemOffsets calls
     * computeSpacing while either value is negative.
     */
    private int columnSpacing = -1;
    private int rowSpacing = -1;
    private int edgeSpacing;
    private int itemWidth;
    private float columnSpacingDp;
    private float rowSpacingDp;
    private float edgeSpacingDp;
    private int sectionSpacing;
    private float sectionSpacingDp;
    /**
     * Data-index ranges of the normal items, each running from the position after a header to the
     * position before the next header.
     */
    private List<SectionRange> sections = new ArrayList<>();

    /**
     * Every kind of data change rebuilds all ranges, because inserting or removing items shifts
     * every later position.
     */
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebuildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeInserted(int fromPosition, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuildSections();
        }
    };

    /**
     * An inclusive range of data positions; contains and size both count endPos.
     */
    private class SectionRange {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(int pos) {
            return pos >= startPos && pos <= endPos;
        }


        public int size() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }

    public SectionGridItemDecoration(float columnSpacingDp, float rowSpacingDp, float edgeSpacingDp, float sectionSpacingDp) {
        this.columnSpacingDp = columnSpacingDp;
        this.rowSpacingDp = rowSpacingDp;
        this.edgeSpacingDp = edgeSpacingDp;
        this.sectionSpacingDp = sectionSpacingDp;
    }

    /**
     * Linear scan over the ranges; the result is null if pos lies in no range.
     */
    private SectionRange findSection(int pos) {
        for (SectionRange s : sections) {
            if (s.contains(pos)) {
                return s;
            }
        }
        return null;
    }

    /**
     * posInSection is 1-based. With total 7 and spanCount 3, last is 1, so only item 7 is in the
     * last row. With total 6, last is 3, so items 4 to 6 are.
     */
    private boolean isLastInRow(int posInSection, int spanCount, int total) {
        int last = total % spanCount;
        if (last == 0) {
            last = spanCount;
        }
        return posInSection > total - last;
    }

    /**
     * Example for the data [H, a, b, H, c]: the header at 0 opens a range at 1, the header at 3
     * closes [1,2] and opens one at 4, and the loop ends with [4,4]. Data with no leading header
     * starts its first range at 0.
     */
    private void rebuildSections() {
        if (adapter != null) {
            sections.clear();
            SectionRange section = new SectionRange();
            int count = adapter.getData().size();
            for (int i = 0; i < count; i++) {
                SectionEntity item = adapter.getItemOrNull(i);
                if (item != null && item.isHeader()) {
                    if (i != 0) {
                        section.endPos = i - 1;
                        sections.add(section);
                    }
                    section = new SectionRange();
                    // The new range starts after the header, so header positions themselves belong
                    // to no range.
                    section.startPos = i + 1;
                } else {
                    section.endPos = i;
                }
            }
            // The range still open when the loop ends is added here.
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
    }

    /**
     * Stops observing the old adapter, so its changes no longer rebuild the ranges, then rebuilds
     * immediately for the new adapter.
     */
    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(observer);
        rebuildSections();
    }

    private void computeSpacing(RecyclerView parent, int spanCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Display metrics are read only on API 17 and above; below that, the metrics stay as
        // constructed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(displayMetrics);
        }
        columnSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnSpacingDp, displayMetrics);
        rowSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowSpacingDp, displayMetrics);
        edgeSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeSpacingDp, displayMetrics);
        sectionSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionSpacingDp, displayMetrics);
        // itemWidth is the total horizontal offset each column absorbs: two edges plus spanCount-1
        // gaps shared over spanCount columns. For example, with spanCount 2, edge 16 and column 8,
        // it is (32+8)/2 = 20.
        itemWidth = (edgeSpacing * 2 + columnSpacing * (spanCount - 1)) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a GridLayoutManager and a section adapter, the default offsets apply.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        GridLayoutManager gridlm = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter = (BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>) parent.getAdapter();
        // A new adapter is detected by reference, which triggers re-registration and a rebuild.
        if (this.adapter != adapter) {
            setAdapter(adapter);
        }
        int spanCount = gridlm.getSpanCount();
        // Subtracting the header layout count turns the adapter position into an index into the
        // data list.
        int pos = parent.getChildAdapterPosition(view) - this.adapter.getHeaderLayoutCount();
        SectionEntity item = adapter.getItemOrNull(pos);
        // Section headers, and positions that give no item, get zero offsets.
        if (item == null || item.isHeader()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        SectionRange section = findSection(pos);
        // Conversion happens once, so itemWidth keeps the spanCount seen on that first call.
        if (this.columnSpacing < 0 || this.rowSpacing < 0) {
            computeSpacing(parent, spanCount);
        }
        outRect.top = rowSpacing;
        outRect.bottom = 0;
        // posInSection counts from 1 at the section's first item.
        int posInSection = pos + 1 - section.startPos;
        // The value is 1 for the first column and 0 for the last. With spanCount 3, positions 1, 2
        // and 3 give 1, 2 and 0.
        int col = posInSection % spanCount;
        if (col == 1) {
            outRect.left = this.edgeSpacing;
            outRect.right = this.itemWidth - this.edgeSpacing;
        } else if (col == 0) {
            outRect.left = this.itemWidth - this.edgeSpacing;
            outRect.right = this.edgeSpacing;
        } else {
            // Each middle column's left is the previous column's less (itemWidth - columnSpacing).
            // Middle column: edge 10, column 8 and itemWidth 12 give left 6 and right 6. The first
            // column gives 10/2 and the last 2/10, so every column totals itemWidth.
            outRect.left = this.edgeSpacing + (col - 1) * (this.columnSpacing - this.itemWidth);
            outRect.right = this.itemWidth - outRect.left;
        }
        // posInSection up to spanCount means the first row of the section, which takes
        // sectionSpacing instead of rowSpacing.
        if (posInSection - spanCount <= 0) {
            outRect.top = sectionSpacing;
        }
        if (isLastInRow(posInSection, spanCount, section.size())) {
            outRect.bottom = sectionSpacing;
        }
    }
}
