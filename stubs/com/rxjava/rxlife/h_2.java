package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

/**
 * Replacement for RxLife, which no registry here serves: h_2.asOnMain(owner) is the converter for
 * Observable.to(...), giving an ObservableLife bound to the owner's lifecycle.
 */
public final class h_2<T> implements ObservableConverter<T, ObservableLife<T>> {
    private final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static <T> h_2<T> asOnMain(LifecycleOwner owner) {
        return new h_2<>(owner);
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, owner);
    }
}
