package com.weldetra.zhuyibang.rootcommon;

import com.weldetra.zhuyibang.AppTestBase;

/** Kept for the zybmine tests until they extend AppTestBase, whose logIn they use. */
public abstract class LoggedInTestBase extends AppTestBase {}
