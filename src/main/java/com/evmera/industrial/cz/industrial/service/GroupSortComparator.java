/*
 * Orders service groups by groupSort, ascending; Kotlin's compareValues puts null before any
 * value, so [2, null, 1] sorts to [null, 1, 2].
 */
package com.evmera.industrial.cz.industrial.service;

import com.evmera.industrial.cz.bean.SolutionCenterInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GroupSortComparator implements Comparator<SolutionCenterInfo> {

    @Override
    public final int compare(SolutionCenterInfo first, SolutionCenterInfo second) {
        return ComparisonsKt.compareValues(first.getGroupSort(), second.getGroupSort());
    }
}
