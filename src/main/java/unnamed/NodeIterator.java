/*
 * Walks a linked list of map nodes that ends at the owning map's header node, for either of two
 * map types chosen by the constructor used. Each constructor records the map, the first node after
 * the header and the map's modCount. nextEntry and nextNode advance along next links and remember
 * the node they returned. remove deletes that node through the map. Any step after the map's count
 * has moved away from the recorded one throws ConcurrentModificationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public abstract class NodeIterator implements Iterator {
	public final AbstractMap owner;
	public Map.Entry next;
	public Map.Entry last;
	public int expectedModCount;
	/**
	 * 0 means the owner is a LinkedNodeMap and any other value a CompactNodeMap; hasNext and
	 * remove pick their casts from it.
	 */
	public final byte kind;

	public NodeIterator(LinkedNodeMap target) {
		this.kind = (byte) 0;
		this.owner = target;
		this.next = target.header.next;
		this.last = null;
		this.expectedModCount = target.modCount;
	}

	public NodeIterator(CompactNodeMap target) {
		this.kind = (byte) 1;
		this.owner = target;
		this.next = target.header.next;
		this.last = null;
		this.expectedModCount = target.modCount;
	}

	/**
	 * Only valid for a LinkedNodeMap owner, since the casts fail otherwise. The end check comes
	 * before the modCount check, so an exhausted iterator reports no element even after the map
	 * changed.
	 */
	public LinkedNode nextEntry() {
		LinkedNode entry = (LinkedNode) this.next;
		LinkedNodeMap map = (LinkedNodeMap) this.owner;
		if (entry == map.header) {
			IteratorErrors.throwNoSuchElement();
			return null;
		} else if (map.modCount != this.expectedModCount) {
			throw new ConcurrentModificationException();
		} else {
			this.next = entry.next;
			this.last = entry;
			return entry;
		}
	}

	/**
	 * Counterpart of nextEntry for a CompactNodeMap owner, with the same order of checks.
	 */
	public CompactNode nextNode() {
		CompactNodeMap bag = (CompactNodeMap) this.owner;
		CompactNode node = (CompactNode) this.next;
		if (node == bag.header) {
			IteratorErrors.throwNoSuchElement();
			return null;
		} else if (bag.modCount != this.expectedModCount) {
			throw new ConcurrentModificationException();
		} else {
			this.next = node.next;
			this.last = node;
			return node;
		}
	}

	@Override
	public final boolean hasNext() {
		switch (this.kind) {
			case 0: {
				LinkedNode e = (LinkedNode) this.next;
				return e != ((LinkedNodeMap) this.owner).header;
			}
			default: {
				CompactNode n = (CompactNode) this.next;
				return n != ((CompactNodeMap) this.owner).header;
			}
		}
	}

	@Override
	public final void remove() {
		switch (this.kind) {
			case 0: {
				LinkedNodeMap map = (LinkedNodeMap) this.owner;
				LinkedNode entry = (LinkedNode) this.last;
				if (entry != null) {
					map.removeNode(entry, true);
					// Clearing last makes a second remove without an intervening next call fail.
					this.last = null;
					// Taking the map's count after the removal keeps this iterator's own change
					// from being reported as a concurrent one on the next step.
					this.expectedModCount = map.modCount;
					return;
				}
				// Reached when remove comes before any next call or twice in a row.
				StateChecks.throwIllegalState();
				return;
			}
			default: {
				CompactNodeMap bag = (CompactNodeMap) this.owner;
				CompactNode node = (CompactNode) this.last;
				if (node != null) {
					bag.removeNode(node, true);
					this.last = null;
					this.expectedModCount = bag.modCount;
					return;
				}
				StateChecks.throwIllegalState();
				return;
			}
		}
	}
}
