package com.evmera.industrial.cz.industrial.service;

import com.evmera.industrial.cz.bean.SolutionCenterInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The type parameter T is not used by compare.
 */
public final class GroupSortComparator<T> implements Comparator<SolutionCenterInfo> {

    @Override
    public final int compare(SolutionCenterInfo t, SolutionCenterInfo t1) {
        // Ascending by groupSort; a null groupSort sorts before any value.
        return ComparisonsKt.compareValues(t.getGroupSort(), t1.getGroupSort());
    }
}
