package com.dradedex.mrga.feature.tts;

import android.view.View;

import androidx.fragment.app.q_2;
import androidx.lifecycle.LifecycleObserver;

import com.dradedex.plenary.R;

import disposables.CompositeDisposable;

import functions.ErrorHandlers;

import java.util.concurrent.TimeUnit;

import mappers.ClickMapper;

import operators.FilterObservable;
import operators.MapObservable;

import player.PlayerClickFilter;

import schedulers.MainThread;

import app.tts.PlayerActionConsumer;
import tts.TtsState;

import viewclicks.ViewClicksObservable;

public final class PlayerUiHelper implements LifecycleObserver {
  public final q_2 fragment;
  public final View view;
  public final PlayerOrigin origin;
  public final String tag;
  public final CompositeDisposable disposables;

  public PlayerUiHelper(q_2 fragment, View view, PlayerOrigin origin, String tag) {
    this.fragment = fragment;
    this.view = view;
    this.origin = origin;
    this.tag = tag;

    disposables = new CompositeDisposable(0);

    disposables.add(TtsState.updates.observeOn(MainThread.scheduler()).subscribe(new PlayerActionConsumer(this, 0),
        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER));

    disposables.add(new FilterObservable<>(
        new MapObservable<>(new ViewClicksObservable(view).throttle(400L, TimeUnit.MILLISECONDS),
            ClickMapper.INSTANCE),
        new PlayerClickFilter(this)).observeOn(MainThread.scheduler()).subscribe(new PlayerActionConsumer(this, 1),
        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER));

    disposables.add(
        new ViewClicksObservable(view.findViewById(R.id.ivClose)).throttle(400L, TimeUnit.MILLISECONDS).subscribe(
            new PlayerActionConsumer(this, 2),
            ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER));

    disposables.add(
        new ViewClicksObservable(view.findViewById(R.id.ivSettings)).throttle(400L, TimeUnit.MILLISECONDS).subscribe(
            new PlayerActionConsumer(this, 3),
            ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER));

    disposables.add(
        new ViewClicksObservable(view.findViewById(R.id.ivPlayPause)).throttle(400L, TimeUnit.MILLISECONDS).subscribe(
            new PlayerActionConsumer(this, 4),
            ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER));

    disposables.add(
        new ViewClicksObservable(view.findViewById(R.id.ivBackward)).subscribe(new PlayerActionConsumer(this, 5),
            ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER));

    disposables.add(
        new ViewClicksObservable(view.findViewById(R.id.ivForward)).subscribe(new PlayerActionConsumer(this, 6),
            ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER));
  }
}
