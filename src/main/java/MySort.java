import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * 数列の配列を降順に並べたときの元のindexを，大きい値の方から順に返す
 */
public class MySort {
    /**
     * @param a ソートする数列の配列
     * @return 配列の中身を降順にしたときのaのindex
     */
    public static int[] desIndex(double[] a){
        int[] tmp=new int[a.length];
        int[] des=new int[a.length];

        //TreeMap:値->index
        TreeMap<Double,Integer> map=new TreeMap<Double,Integer>();
        // Keys are unique, so a repeated value keeps only its last index. The leftover slots of
        // tmp stay 0, and after the reversal they end up at the front of des.
        for(int i=0;i<a.length;i++){
            map.put(a[i], i);
        }
        //値の昇順にTreeMapのvalue(index)を入れる
        Iterator it=map.keySet().iterator();
        int i=0;
        while(it.hasNext()){
            Object o=it.next();
            tmp[i]=map.get(o);
            i++;
        }

        //後ろ→先頭の順にindexを入れる
        for(int j=0;j<tmp.length;j++){
            // Ascending order is reversed. For {-1,0,2,3,1,.1} the ascending indices 0,1,5,4,2,3
            // become 3,2,4,5,1,0.
            des[j]=tmp[tmp.length-1-j];
        }
        return des;
    }

    public static void main(String[] args) {
        double[] a={-1,0,2,3,1,.1};
        System.out.println(Arrays.toString(desIndex(a)));
    }

}
