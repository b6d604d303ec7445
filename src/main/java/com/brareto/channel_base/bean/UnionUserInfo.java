/*
 * Empty type with no members; the tests pass a fresh instance to vivoPay.
 */
package com.brareto.channel_base.bean;

public class UnionUserInfo {
}
