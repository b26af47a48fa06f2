/*
 * Wires a player view, at construction, to TtsState updates and to taps on the view and its
 * buttons. TtsState updates get one subscription. Taps on the whole view and on the close,
 * settings, play/pause, backward and forward buttons each get their own subscription. Each
 * subscription feeds a PlayerActionConsumer, told apart by its int argument, and all of them are
 * held in one CompositeDisposable.
 */
package com.dradedex.mrga.feature.tts;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.dradedex.plenary.R;

import disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import mappers.ClickMapper;

import operators.FilterObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import player.PlayerClickFilter;

import schedulers.MainThread;

import app.tts.PlayerActionConsumer;
import tts.TtsState;

import com.jakewharton.rxbinding4.view.RxView;

public final class PlayerUiHelper implements LifecycleObserver {
  public final FragmentActivity fragment;
  public final View view;
  public final PlayerOrigin origin;
  public final String tag;
  public final CompositeDisposable disposables;

  public PlayerUiHelper(FragmentActivity fragment, View view, PlayerOrigin origin, String tag) {
    this.fragment = fragment;
    this.view = view;
    this.origin = origin;
    this.tag = tag;

    disposables = new CompositeDisposable(0);

    // State updates are moved to the main thread before they reach the consumer.
    disposables.add(TtsState.updates.observeOn(MainThread.scheduler()).subscribe(new PlayerActionConsumer(this, 0),
        Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));

    // Taps on the whole view are throttled to one per 400 ms and mapped by ClickMapper. They then
    // pass through PlayerClickFilter, which holds this helper, and only after that are delivered
    // on the main thread.
    disposables.add(new FilterObservable<>(
        new ObservableMap<>(RxView.clicks(view).throttleFirst(400L, TimeUnit.MILLISECONDS),
            ClickMapper.INSTANCE),
        new PlayerClickFilter(this)).observeOn(MainThread.scheduler()).subscribe(new PlayerActionConsumer(this, 1),
        Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));

    disposables.add(
        RxView.clicks(view.findViewById(R.id.ivClose)).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(
            new PlayerActionConsumer(this, 2),
            Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));

    disposables.add(
        RxView.clicks(view.findViewById(R.id.ivSettings)).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(
            new PlayerActionConsumer(this, 3),
            Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));

    disposables.add(
        RxView.clicks(view.findViewById(R.id.ivPlayPause)).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(
            new PlayerActionConsumer(this, 4),
            Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));

    // Unlike the close, settings and play/pause buttons, backward and forward taps are not
    // throttled, so every tap of a quick series reaches its consumer.
    disposables.add(
        RxView.clicks(view.findViewById(R.id.ivBackward)).subscribe(new PlayerActionConsumer(this, 5),
            Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));

    disposables.add(
        RxView.clicks(view.findViewById(R.id.ivForward)).subscribe(new PlayerActionConsumer(this, 6),
            Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));
  }
}
