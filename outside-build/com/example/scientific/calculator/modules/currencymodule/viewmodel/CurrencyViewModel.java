/*
 * Exposes currency data to the UI: creating the view model at once starts a rate fetch in its own
 * scope, and convertCurrency starts a conversion on a background dispatcher that reports through
 * the given callback. Both coroutines receive this instance, so they can reach its repository and
 * fields.
 */
package com.example.scientific.calculator.modules.currencymodule.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import data.RatesFlow;

import util.CommonUtils;

import callback.CurrencyCallback;

import currency.CurrencyRepository;
import currency.FetchRatesCoroutine;
import currency.ConvertCurrencyCoroutine;

import scope.ViewModelScopes;

import support.AppDispatchers;

public final class CurrencyViewModel extends ViewModel {
    public final CurrencyRepository currencyRepository;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData resultLiveDataView;
    public final RatesFlow ratesFlow;
    public JsonObject conversionRates;

    public CurrencyViewModel(CurrencyRepository currencyRepository) {
        CommonUtils.checkNotNullParameter(currencyRepository, "currencyRepository");
        this.currencyRepository = currencyRepository;
        this.resultLiveData = new MutableLiveData();
        // resultLiveDataView is the very same object as resultLiveData, not a copy, so anything
        // observed through one is seen through the other.
        this.resultLiveDataView = this.resultLiveData;
        new MutableLiveData();
        // The fetch is launched before ratesFlow is assigned; ratesFlow is read straight from the
        // repository's rates field.
        CommonUtils.launch(ViewModelScopes.getViewModelScope(this), null, new FetchRatesCoroutine(this, null), 3);
        this.ratesFlow = currencyRepository.rates;
    }

    public final void convertCurrency(final String expression, final CurrencyCallback currencyCallback) {
        CommonUtils.launch(ViewModelScopes.getViewModelScope(this), AppDispatchers.background, new ConvertCurrencyCoroutine(expression, this, currencyCallback, null), 2);
    }
}
