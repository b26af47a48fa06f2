/*
 * Merges the latest subscription and lifetime product results into one triple for the plans sheet:
 * the two product lists swapped into lifetime-first order, plus a flag that is true when either
 * input flag is true.
 */
package com.dradedex.mrga.feature.premium;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

public final class PlansCombiner<T1, T2, R> implements BiFunction<Pair<Boolean, List<SkuDetails>>, Pair<Boolean, List<SkuDetails>>, Triple<List<SkuDetails>, List<SkuDetails>, Boolean>> {

  @Override
  public Triple<List<SkuDetails>, List<SkuDetails>, Boolean> apply(Pair<Boolean, List<SkuDetails>> a, Pair<Boolean, List<SkuDetails>> b) {
    // Unboxing throws NullPointerException if either pair carries a null flag.
    boolean first = a.component1().booleanValue();
    boolean second = b.component1().booleanValue();
    List<SkuDetails> first2 = a.component2();
    List<SkuDetails> second2 = b.component2();
    // a: the subscriptions, b: the lifetime plan; the sheet (PremiumUpdateHandler) reads the lifetime plan first
    return new Triple<>(second2, first2, Boolean.valueOf(first | second));
  }
}
