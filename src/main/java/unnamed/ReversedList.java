/*
 * Presents a backing list in reverse order without copying it. Element i maps to backing index
 * size-1-i, and insertion or iterator positions map to size-index, so every read and write goes
 * straight through to the backing list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList<T> extends AbstractList<T> {

  public final List<T> list;

  /**
   * Maps a position from 0 to size inclusive; with size 4, position 0 maps to 4 and position 4
   * maps to 0.
   */
  public final int toReversedIndex(int index) {
    int size = list.size();
    Checks.checkPositionIndex(index, size);
    return size - index;
  }

  public ReversedList(List<T> list) {

    this.list = list;
    // Dereferences the list so that a null argument throws NullPointerException at construction.
    list.getClass();
  }

  @Override
  public final void add(int index, T element) {
    // Adding at view position 0 appends to the backing list, making the new element the first
    // element of the view.
    list.add(toReversedIndex(index), element);
  }

  @Override
  public final void clear() {
    list.clear();
  }

  @Override
  public final T get(int index) {
    List<T> list = this.list;
    int size = list.size();
    Checks.checkElementIndex(index, size);
    return list.get(size - 1 - index);
  }

  @Override
  public final Iterator<T> iterator() {
    return listIterator();
  }

  @Override
  public final ListIterator<T> listIterator(int index) {
    int reversedIndex = toReversedIndex(index);
    ListIterator<T> iterator = list.listIterator(reversedIndex);
    return new ReversedListIterator(this, iterator);
  }

  @Override
  public final T remove(int index) {
    List<T> list = this.list;
    int size = list.size();
    Checks.checkElementIndex(index, size);
    return list.remove(size - 1 - index);
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    // Clearing the reversed sublist removes the matching range from the backing list.
    subList(fromIndex, toIndex).clear();
  }

  @Override
  public final T set(int index, T element) {
    List<T> list = this.list;
    int size = list.size();
    Checks.checkElementIndex(index, size);
    return list.set(size - 1 - index, element);
  }

  @Override
  public final int size() {
    return list.size();
  }

  @Override
  public final List<T> subList(int fromIndex, int toIndex) {
    List<T> list = this.list;
    // View range from..to maps to the backing range toReversedIndex(to)..toReversedIndex(from).
    // With size 5, view 1..3 becomes backing 2..4, whose elements [2,3] reversed give view indices
    // 1 and 2.
    Checks.checkPositionIndexes(fromIndex, toIndex, list.size());
    return ListReversal.reverse(
        list.subList(toReversedIndex(toIndex), toReversedIndex(fromIndex)));
  }
}
