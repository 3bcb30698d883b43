/*
 * Wraps a long key code in a value type whose equality, hash and text all depend on that one long,
 * and defines named static codes for it. The static initializer sets each named long constant to
 * what w1.a_2.b returns for the number beside it. UNKNOWN is an int set to 0 directly.
 * compareCodes lets callers compare two raw codes without building instances.
 */
package key;

import A0.u_2;

public final class KeyCode {
  /**
   * code is the only instance field; it is set once in the constructor and read by equals,
   * hashCode and toString.
   */
  public final long code;
  public static final int UNKNOWN;
  public static final long BACK;
  public static final long DPAD_UP;
  public static final long DPAD_DOWN;
  public static final long DPAD_LEFT;
  public static final long DPAD_RIGHT;
  public static final long DPAD_CENTER;
  public static final long TAB;
  public static final long ENTER;
  public static final long ESCAPE;
  public static final long PAGE_UP;
  public static final long PAGE_DOWN;
  public static final long NUMPAD_ENTER;
  static {
    // UNKNOWN is an int and does not come from w1.a_2.b, so comparing it with a long code widens
    // it to 0L.
    UNKNOWN = 0;
    w1.a_2.b(0);
    w1.a_2.b(1);
    w1.a_2.b(2);
    w1.a_2.b(3);
    BACK = w1.a_2.b(4);
    u_2.g(259, 260, 261, 262, 263);
    u_2.g(280, 281, 282, 283, 5);
    w1.a_2.b(6);
    // The DPAD constants come from the consecutive inputs 19 to 23, in the order up, down, left,
    // right, center.
    DPAD_UP = w1.a_2.b(19);
    DPAD_DOWN = w1.a_2.b(20);
    DPAD_LEFT = w1.a_2.b(21);
    DPAD_RIGHT = w1.a_2.b(22);
    DPAD_CENTER = w1.a_2.b(23);
    u_2.g(268, 269, 270, 271, 24);
    u_2.g(25, 26, 27, 28, 7);
    u_2.g(8, 9, 10, 11, 12);
    u_2.g(13, 14, 15, 16, 81);
    u_2.g(69, 17, 70, 18, 29);
    u_2.g(30, 31, 32, 33, 34);
    u_2.g(35, 36, 37, 38, 39);
    u_2.g(40, 41, 42, 43, 44);
    u_2.g(45, 46, 47, 48, 49);
    u_2.g(50, 51, 52, 53, 54);
    u_2.g(55, 56, 57, 58, 59);
    w1.a_2.b(60);
    TAB = w1.a_2.b(61);
    w1.a_2.b(62);
    w1.a_2.b(63);
    w1.a_2.b(64);
    w1.a_2.b(65);
    ENTER = w1.a_2.b(66);
    w1.a_2.b(67);
    w1.a_2.b(112);
    ESCAPE = w1.a_2.b(111);
    u_2.g(113, 114, 115, 116, 117);
    u_2.g(118, 119, 120, 121, 122);
    u_2.g(123, 124, 277, 278, 279);
    u_2.g(68, 71, 72, 76, 73);
    u_2.g(74, 75, 77, 78, 79);
    w1.a_2.b(80);
    w1.a_2.b(82);
    w1.a_2.b(83);
    w1.a_2.b(84);
    PAGE_UP = w1.a_2.b(92);
    PAGE_DOWN = w1.a_2.b(93);
    u_2.g(94, 95, 96, 97, 98);
    u_2.g(99, 100, 101, 102, 103);
    u_2.g(104, 105, 106, 107, 108);
    u_2.g(109, 110, 188, 189, 190);
    u_2.g(191, 192, 193, 194, 195);
    u_2.g(196, 197, 198, 199, 200);
    u_2.g(201, 202, 203, 125, 131);
    u_2.g(132, 133, 134, 135, 136);
    u_2.g(137, 138, 139, 140, 141);
    u_2.g(142, 143, 144, 145, 146);
    u_2.g(147, 148, 149, 150, 151);
    u_2.g(152, 153, 154, 155, 156);
    w1.a_2.b(157);
    w1.a_2.b(158);
    w1.a_2.b(159);
    NUMPAD_ENTER = w1.a_2.b(160);
    u_2.g(161, 162, 163, 126, 127);
    u_2.g(85, 86, 130, 87, 88);
    u_2.g(89, 90, 128, 222, 129);
    u_2.g(226, 272, 273, 274, 275);
    u_2.g(91, 164, 165, 166, 167);
    u_2.g(168, 169, 170, 171, 172);
    u_2.g(173, 174, 175, 176, 177);
    u_2.g(178, 179, 180, 181, 182);
    u_2.g(183, 184, 185, 186, 187);
    u_2.g(204, 205, 206, 207, 208);
    u_2.g(209, 210, 211, 212, 213);
    u_2.g(214, 215, 216, 217, 218);
    u_2.g(219, 220, 221, 223, 224);
    u_2.g(276, 225, 229, 230, 231);
    u_2.g(232, 233, 234, 235, 236);
    u_2.g(237, 238, 239, 240, 241);
    u_2.g(242, 243, 244, 245, 246);
    u_2.g(247, 248, 249, 250, 251);
    u_2.g(252, 253, 254, 255, 256);
    u_2.g(257, 258, 264, 265, 266);
    u_2.g(267, 284, 285, 286, 287);
    w1.a_2.b(288);
  }

  public KeyCode(long code) {
    this.code = code;
  }

  /**
   * Compares the two raw longs directly, the same test equals applies to wrapped codes.
   */
  public static final boolean compareCodes(long arg1, long arg2) {
    return arg1 == arg2;
  }

  @Override
  public boolean equals(Object other) {
    // Null or any other type gives false; two instances are equal exactly when their code values
    // are equal.
    return other instanceof KeyCode && code == ((KeyCode) other).code;
  }

  @Override
  public int hashCode() {
    // Equal codes always hash alike, which keeps hashCode consistent with equals.
    return Long.hashCode(code);
  }

  @Override
  public String toString() {
    // For example, a code of 66 prints as "Key code: 66".
    return "Key code: " + code;
  }
}
