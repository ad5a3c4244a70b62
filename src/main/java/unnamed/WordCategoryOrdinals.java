/*
 * Maps each WordType ordinal to a switch case number from 1 to 4. The table is sized to all
 * WordType constants, and any constant not listed stays 0.
 */
package unnamed;

public final class WordCategoryOrdinals {
   public static final int[] $SwitchMap$unnamed$WordCategory = new int[WordType.values().length];

   static {
      $SwitchMap$unnamed$WordCategory[WordType.NEW_WORDS.ordinal()] = 1;
      $SwitchMap$unnamed$WordCategory[WordType.COMPLETED_WORDS.ordinal()] = 2;
      $SwitchMap$unnamed$WordCategory[WordType.REPEATED_WORDS.ordinal()] = 3;
      $SwitchMap$unnamed$WordCategory[WordType.NEW_REFUSED_WORDS.ordinal()] = 4;
   }
}
