/*
 * Fixed-capacity tail buffer built on LinkedList.
 */
package common.logger.log4j;

import java.util.LinkedList;

/**
 * 只保留最后加入的 size 个元素的列表, 超出时丢弃最早的元素
 */
public class LimitTailSizeList extends LinkedList {

	private static final long serialVersionUID = 1L;

	private int size;

	public LimitTailSizeList(int size) {
		this.size = size;
	}

	public boolean add(Object o) {
		super.add(o);
		// The loop trims from the head until the list is within the limit; with a size of 0, each
		// added element is removed at once.
		while (size() > size) {
			removeFirst();
		}
		return true;
	}
}
