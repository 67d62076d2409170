/*
 * Sorts RankDo items by descending value; any item that is not a RankDo fails the cast.
 */
package com.garsavan.pokemondata.activity.rank;

import com.garsavan.pokemondata.bean.RankDo;

import java.util.Comparator;

/** Orders ranks by value, highest first. */
public final class RankValueComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T o1, T o2) {
      RankDo second = (RankDo) o2;
      Integer secondValue = second != null ? Integer.valueOf(second.getValue()) : null;
      RankDo first = (RankDo) o1;
      // The arguments are swapped, so values 3 and 7 compare as 7 against 3 and 7 sorts first; a
      // null item counts as smaller and sorts last.
      return kotlin.comparisons.ComparisonsKt.compareValues(secondValue, first != null ? Integer.valueOf(first.getValue()) : null);
   }
}
