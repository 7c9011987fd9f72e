/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

public class CreditInfo {
}
