/*
 * A plain item with no behaviour beyond Item, registered as the sander contract.
 */
package net.mcreator.worker.item;

import net.minecraft.world.item.Item;

public class ContractsanderItem extends Item {
	public ContractsanderItem(Item.Properties properties) {
		super(properties);
	}
}
