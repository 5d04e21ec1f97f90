package app.collections;

import java.util.ArrayList;

public final class RingBuffer<T> {
  public final Object[] elements;
  public int size = 0;
  public int head = 0;
  public int tail = 0;

  /**
   * A capacity of zero turns addLast into a no-op, so the buffer stays empty.
   */
  public RingBuffer(int capacity) {
    this.elements = new Object[capacity];
  }

  public synchronized void addLast(T element) {
    if (elements.length == 0) {
      return;
    }
    // Example: with capacity 3, adding a, b, c, d leaves b, c, d, with head 1 and tail 1.
    if (size == elements.length && size != 0) {
      // The queue is full - make space by removing the earliest element.
      removeHead();
    }
    if (size >= elements.length) {
      throw new IllegalStateException("Overflow");
    }
    elements[tail] = element;
    tail = (tail + 1) % elements.length;
    ++size;
  }

  /** Remove and return the head element. The queue must be non-empty. */
  public synchronized T removeHead() {
    if (size <= 0) {
      throw new IllegalStateException("Underflow");
    }
    T element = (T) elements[head];
    elements[head] = null; // Release any reference held by this queue to the element.
    head = (head + 1) % elements.length;
    --size;
    return element;
  }

  /**
   * Returns a new list in insertion order, oldest first. Later adds do not change it.
   */
  public synchronized ArrayList<T> toList() {
    ArrayList<T> result = new ArrayList<T>(size);
    for (int i = 0; i < size; ++i) {
      if (size <= i) {
        throw new IndexOutOfBoundsException();
      }
      // Index 0 is the head; positions wrap around the end of the array.
      result.add((T) elements[(head + i) % elements.length]);
    }
    return result;
  }
}
