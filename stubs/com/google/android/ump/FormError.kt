// Stand-in for Google UMP consent (not served here): a consent update or form error.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
