/*
 * A plain item with no behaviour beyond Item, registered as the miner contract.
 */
package net.mcreator.worker.item;

import net.minecraft.world.item.Item;

public class ContractminerItem extends Item {
	public ContractminerItem(Item.Properties properties) {
		super(properties);
	}
}
