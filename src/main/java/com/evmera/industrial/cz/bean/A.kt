package com.evmera.industrial.cz.bean

/**
 * The "a" part of a push message; the app reads nothing of it.
 */
class A
