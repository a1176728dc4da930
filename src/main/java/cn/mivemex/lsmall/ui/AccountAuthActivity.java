/*
 * Declares an activity that adds nothing to baseActivity.
 */
package cn.mivemex.lsmall.ui;

public class AccountAuthActivity extends baseActivity{
    
}
