package com.belvovik.mobileads;

/**
 * The reward a Belvovik rewarded video offers: its name and amount.
 */
public final class BelvovikReward {
	/**
	 * Both fields are final, so a reward cannot change once it is built.
	 */
	public final String name;
	public final int amount;

	public BelvovikReward(String name, int amount) {
		this.name = name;
		this.amount = amount;
	}
}
