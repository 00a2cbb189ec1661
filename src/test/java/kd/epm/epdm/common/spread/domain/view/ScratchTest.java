package kd.epm.epdm.common.spread.domain.view;
import org.junit.jupiter.api.Test;
class ScratchTest {
  static String dump(Sheet s){ StringBuilder b=new StringBuilder(); for (var row: s.getTable()){ for(var c: row) b.append(c==null?".":c.valueToString()).append(' '); b.append('\n');} return b.toString();}
  @Test void t(){
    Sheet s=new Sheet("x");
    for(int r=0;r<3;r++)for(int c=0;c<3;c++) s.getCell(r,c).setValue(r*10+c);
    s.insertRangeRows(1,2,1,2); System.out.println(dump(s));
    s.delRangeRows(1,2,1,2); System.out.println(dump(s));
    Sheet t=new Sheet("y");
    for(int r=0;r<3;r++)for(int c=0;c<3;c++) t.getCell(r,c).setValue(r*10+c);
    t.insertRangeCols(1,2,1,2); System.out.println(dump(t));
    t.delRangeCols(1,2,1,2); System.out.println(dump(t));
  }
}
