package com.weldetra.zhuyibang.greendao;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity {@link AddressBookTestBean}.
 * Can be used for QueryBuilder and for referencing column names.
 */
public class AddressBookTestBeanDao$Properties {
        /**
         * Primary key (fourth argument true) stored in column _id. It is a boxed Long, so it may
         * be null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TestAddressBook = new Property(1, String.class, "testAddressBook", false, "TEST_ADDRESS_BOOK");
}
