/*
 * Handles row clicks for two list adapters through one class. kind1 0 selects a more-units card
 * and notifies its adapter, and any other value reports a chosen language and moves the language
 * highlight. The four Object slots carry different types per kind and are cast only inside
 * onClick, so a wrong type or a null shows up at click time as a cast failure or a failed
 * Intrinsics check.
 */
package adapter;

import kotlin.Unit;

import android.view.View;

import com.example.scientific.calculator.ui.languages.LanguagesModel;
import com.google.android.material.card.MaterialCardView;

import moreitems.MoreItems;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.ui.binding.CardLabelBinding;

import languages.LanguageAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SelectClickListener implements View.OnClickListener {
    // selects which of the click cases below runs
    public final int kind1;

    /**
     * For kind 0 the slots are the adapter, the view holder, the item and the card binding. For
     * other kinds they are the selection callback, the language, the adapter and the view holder.
     */
    public SelectClickListener( Object first,  Object second,  Object third,  Object fourth, int kind1) {
        this.kind1 = kind1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    @Override
    public final void onClick(View view) {
        Function3<MoreItems, Integer, MaterialCardView, Unit> clickListener;
        LanguageAdapter languageAdapter;
        LanguageAdapter.ViewHolder viewHolder;
        switch (kind1){
            case 0:
                MoreUnitsAdapter moreUnitsAdapter = (MoreUnitsAdapter) first;
                MoreUnitsAdapter.MoreUnitsViewHolder moreUnitsViewHolder = (MoreUnitsAdapter.MoreUnitsViewHolder) second;
                MoreItems moreItem = (MoreItems) third;
                CardLabelBinding cardLabelBinding = (CardLabelBinding) fourth;
                Intrinsics.checkNotNullParameter(moreUnitsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(moreUnitsViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(moreItem, "$moreItems");
                Intrinsics.checkNotNullParameter(cardLabelBinding, "$this_with");
                // The selection is stored before the callback runs and even when no callback is
                // set, so the full refresh that follows redraws with the new position.
                moreUnitsAdapter.selectedPosition = moreUnitsViewHolder.getAdapterPosition();
                clickListener = moreUnitsAdapter.onItemClick;
                if (clickListener != null) {
                    Integer adapterPosition = moreUnitsViewHolder.getAdapterPosition();
                    MaterialCardView materialCardView = cardLabelBinding.card;
                    Intrinsics.checkNotNullExpressionValue(materialCardView, "item");
                    clickListener.invoke(moreItem, adapterPosition, materialCardView);
                }
                // Rebinds every row, instead of tracking the old position as the language branch
                // does.
                moreUnitsAdapter.notifyDataSetChanged();
                return;
            default:
                Function1 languageSelected = (Function1) first;
                LanguagesModel languagesModel = (LanguagesModel) second;
                languageAdapter = (LanguageAdapter) third;
                viewHolder = (LanguageAdapter.ViewHolder) fourth;
                int viewType = LanguageAdapter.ViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(languageSelected, "$languageSelected");
                Intrinsics.checkNotNullParameter(languagesModel, "$language");
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The language callback fires before the selection changes, so while it runs
                // selectedPosition still holds the old row.
                languageSelected.invoke(languagesModel);
                int adapterPosition = viewHolder.getAdapterPosition();
                // Only the old and new rows are redrawn. If the previous row was 2 and the new one
                // is 5, items 2 and 5 rebind; a first pick with previous -1 rebinds only the new
                // row; clicking the already selected row notifies it twice.
                int previousPosition = languageAdapter.selectedPosition;
                languageAdapter.selectedPosition = adapterPosition;
                if (previousPosition != -1) {
                    languageAdapter.notifyItemChanged(previousPosition);
                }
                int newPosition = languageAdapter.selectedPosition;
                // getAdapterPosition returns -1 when the holder is not bound, and that value is
                // skipped here as well.
                if (newPosition != -1) {
                    languageAdapter.notifyItemChanged(newPosition);
                    return;
                }
                return;
        }
    }
}
