/*
 * Mutable holder pairing a Long id with a String value; it is built empty through the no-argument
 * constructor or filled through the two-argument one, then read and changed through getters and
 * setters.
 */
package com.weldetra.zhuyibang.addressbook.bean;

public class AddressBookTestBean {
    private Long id;
    private String testAddressBook;

    public AddressBookTestBean(Long id, String testAddressBook) {
        this.id = id;
        this.testAddressBook = testAddressBook;
    }
    public Long getId() {
        return this.id;
    }
    public String getTestAddressBook() {
        return this.testAddressBook;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setTestAddressBook(String testAddressBook) {
        this.testAddressBook = testAddressBook;
    }

    public AddressBookTestBean() {
    }
}
