/*
 * Routes clicks from several lists and share dialogs through one class keyed by kind1. Kinds 0 to
 * 4 pass a tapped item to a callback on its adapter: kind 0 sends a currency's code, display name
 * and symbol, and kinds 1 to 4 send the item with the holder's adapter position, skipping the call
 * when that adapter's callback is null. Kind 5, kind 6 and every other value hide the dialog's
 * share view and open AppUtils.shareDialog with an action built from the same activity and dialog.
 * The three Object slots are cast per kind, so a type mismatch fails on click.
 */
package app.currency2;

import app.dialogs.AppUtils;
import app.dialogs.ShareAndDismissAction;
import app.dialogs.ToastAndDismissAction;
import app.dialogs.ToastAndDismissSheetAction;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.favorite.data.FavoriteEntity;
import app.timezone.CityTimeInfo;

import adapter.FavoriteAdapter;
import adapter.SettingsAdapter;

import app.ui.binding.DateBottomSheetBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.TipSummaryBinding;

import com.example.scientific.calculator.modules.timezone.main.TimeZoneAdapter;

import moreitems.MoreItems;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import common.CityAdapter;

import model.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    // selects which of the click cases below runs
    public final int kind1;

    /**
     * For kinds 0 to 4 the slots are an adapter, its item and its view holder. For the rest they
     * are a binding, an activity and a dialog.
     */
    public ClickListener(Object first, Object second, Object third, int kind1){
        this.kind1 = kind1;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        // Only case 1 uses this three-argument callback type; the other adapter branches declare
        // their own callback types inline.
        Function3<CityTimeInfo, Integer, View, Unit> clickListener;
        switch (kind1) {
            case  0: {
                CurrencyAdapter currencyAdapter = (CurrencyAdapter) first;
                Currency currency = (Currency) second;
                CurrencyAdapter.ViewHolder viewHolder = (CurrencyAdapter.ViewHolder) third;
                Intrinsics.checkNotNullParameter(currencyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(currency, "$currency");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                // The context comes from the clicked row's own view and is what displayName
                // receives.
                Context context = viewHolder.itemView.getContext();
                // onSelected is then called without a null check, unlike the callbacks in cases 1
                // to 4, so the adapter must have it set before any click.
                Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                // Code, display name and symbol, the order every onSelected reader takes.
                currencyAdapter.onSelected.invoke(currency.getCode(),
                        currency.displayName(context),
                        String.valueOf(currency.symbol()));
                break;
            }
            case 1: {
                TimeZoneAdapter timeZoneAdapter = (TimeZoneAdapter) first;
                CityTimeInfo history = (CityTimeInfo) second;
                TimeZoneAdapter.ViewHolder viewHolder = (TimeZoneAdapter.ViewHolder) third;
                Intrinsics.checkNotNullParameter(timeZoneAdapter, "this$0");
                Intrinsics.checkNotNullParameter(history, "$history");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                clickListener = timeZoneAdapter.onItemClick;
                // A null callback makes the click do nothing. The position is read at click time,
                // so it reflects moves since binding and can be -1 if the holder is detached.
                if (clickListener != null) {
                    Integer adapterPosition = viewHolder.getAdapterPosition();
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Passes the clicked view itself as the third argument, which none of the
                    // other adapter branches do.
                    clickListener.invoke(history, adapterPosition, view);
                }
                break;
            }
            case   2: {
                CityAdapter timeZoneModelAdapter = (CityAdapter) first;
                CityTimeInfo cityTimeInfo = (CityTimeInfo) second;
                CityAdapter.ViewHolder viewHolder = (CityAdapter.ViewHolder) third;
                Intrinsics.checkNotNullParameter(timeZoneModelAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cityTimeInfo, "$timeZoneModel");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // Same pattern as case 1, except that the callback takes only the item and its
                // position.
                Function2<CityTimeInfo, Integer, Unit> clickListener1 = timeZoneModelAdapter.onItemClick;
                if (clickListener1 != null) {
                    clickListener1.invoke(cityTimeInfo, viewHolder.getAdapterPosition());
                }
                break;
            }
            case 3: {
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) first;
                FavoriteEntity favoriteEntity = (FavoriteEntity) second;
                FavoriteAdapter.FavoriteViewHolder favoriteViewHolder = (FavoriteAdapter.FavoriteViewHolder) third;
                int viewType = FavoriteAdapter.FavoriteViewHolder.defaultType;
                Intrinsics.checkNotNullParameter(favoriteAdapter, "this$0");
                Intrinsics.checkNotNullParameter(favoriteEntity, "$moreItems");
                Intrinsics.checkNotNullParameter(favoriteViewHolder, "this$1");
                // Favorites follow the same null-checked item-and-position pattern.
                Function2<FavoriteEntity, Integer, Unit> clickListener2 = favoriteAdapter.onItemClick;
                if (clickListener2 != null) {
                    clickListener2.invoke(favoriteEntity, favoriteViewHolder.getAdapterPosition());
                }
                break;
            }
            case  4: {
                SettingsAdapter settingsAdapter = (SettingsAdapter) first;
                MoreItems moreItem = (MoreItems) second;
                SettingsAdapter.SettingItemViewHolder settingItemViewHolder = (SettingsAdapter.SettingItemViewHolder) third;
                int viewType = SettingsAdapter.SettingItemViewHolder.defaultType;
                Intrinsics.checkNotNullParameter(settingsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(moreItem, "$moreItems");
                Intrinsics.checkNotNullParameter(settingItemViewHolder, "this$1");
                // Settings rows use the same pattern with a MoreItems entry.
                Function2<MoreItems, Integer, Unit> clickListener3 = settingsAdapter.onItemClick;
                if (clickListener3 != null) {
                    clickListener3.invoke(moreItem, settingItemViewHolder.getAdapterPosition());
                }
                break;
            }
            case 5: {
                TipSummaryBinding tipSummaryBinding = (TipSummaryBinding) first;
                Activity activity = (Activity) second;
                Dialog dialog = (Dialog) third;
                Function1<? super String, Unit> callback = AppUtils.stringCallback;
                Intrinsics.checkNotNullParameter(tipSummaryBinding, "$binding");
                Intrinsics.checkNotNullParameter(activity, "$this_showBMIDialog");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                View share = tipSummaryBinding.button;
                Intrinsics.checkNotNullExpressionValue(share, "binding.share");
                // 4 is View.INVISIBLE, so the share control disappears but keeps its layout space.
                // It is hidden before shareDialog runs.
                share.setVisibility(4);
                // The tip summary branch passes a ShareAndDismissAction. The three dialog branches
                // differ only in which binding view is hidden and which action class is built.
                AppUtils.shareDialog(activity, dialog, new ShareAndDismissAction(activity, dialog));
                break;
            }
            case  6: {
                DateBottomSheetBinding dateBottomSheetBinding = (DateBottomSheetBinding) first;
                Activity activity = (Activity) second;
                Dialog dialog = (Dialog) third;
                Function1<? super String, Unit> callback = AppUtils.stringCallback;
                Intrinsics.checkNotNullParameter(dateBottomSheetBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "$this_showDateDialog");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                View share = dateBottomSheetBinding.shareDate;
                Intrinsics.checkNotNullExpressionValue(share, "shareDate");
                // Same hide-then-share order as case 5, using the date sheet's share view and a
                // ToastAndDismissAction.
                share.setVisibility(4);
                AppUtils.shareDialog(activity, dialog, new ToastAndDismissAction(activity, dialog));
                break;
            }
            default: {
                ListBinding listBinding = (ListBinding) first;
                Activity activity = (Activity) second;
                // Every kind1 outside 0 to 6, negatives included, lands here, and the third slot
                // must be a BottomSheetDialog, not just any Dialog, or the cast fails.
                BottomSheetDialog dialog = (BottomSheetDialog) third;
                Function1<? super String, Unit> callback = AppUtils.stringCallback;
                Intrinsics.checkNotNullParameter(listBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "$this_showGpaDialog");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                View share = listBinding.share;
                Intrinsics.checkNotNullExpressionValue(share, "share");
                share.setVisibility(4);
                // The action here is built from the BottomSheetDialog-typed reference, while cases
                // 5 and 6 use a plain Dialog.
                AppUtils.shareDialog(activity, dialog, new ToastAndDismissSheetAction(activity, dialog));
                break;
            }
        }
    }
}
