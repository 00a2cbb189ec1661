/*
 * Wraps a Book that the constructor seeds with one Sheet of the given name; setBook replaces it.
 */
package kd.epm.epdm.common.spread.domain.view;

import java.io.Serializable;

import kd.epm.epbs.common.util.ISupportGZip;

public class SpreadManager implements Serializable, ISupportGZip{
	
	private static final long serialVersionUID = 1L;
	private Book book=new Book();
	
	public SpreadManager(String singleSheetName){
		book.addSheet(new Sheet(singleSheetName));
	}
	
	public Book getBook() {
		return book;
	}

	public void setBook(Book book) {
		this.book = book;
	}
	
}
