/*
 * Empty package-private class that declares no fields or methods.
 */
package com.renlara.pay.goods;

class PayPlaceholder {
}
