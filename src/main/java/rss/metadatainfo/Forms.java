/*
 * Keeps one registry that maps each form-name string to the FormMetadata built by that form's
 * configmetadata class. The single instance is created when the class is initialized, and its
 * constructor calls each metadata class's createInstance once. Every caller of getInstance
 * therefore shares the same prebuilt objects. Callers use getFormByName to fetch one form, or
 * getFormTable to get all of them. The name constants are the keys, so a metadata class that sets
 * its own form name, as D6809TMetadata does with "D6809T", matches its key only by repeating the
 * same string.
 */
package rss.metadatainfo;

import java.util.Hashtable;

import rss.metadatainfo.configmetadata.D6809TMetadata;
import rss.metadatainfo.configmetadata.DACCMetadata;
import rss.metadatainfo.configmetadata.DACCTMetadata;
import rss.metadatainfo.configmetadata.DADVMetadata;
import rss.metadatainfo.configmetadata.DCHN3Metadata;
import rss.metadatainfo.configmetadata.DCHNMetadata;
import rss.metadatainfo.configmetadata.DCUSAMetadata;
import rss.metadatainfo.configmetadata.DCUSTMetadata;
import rss.metadatainfo.configmetadata.DDCRCMetadata;
import rss.metadatainfo.configmetadata.DFULBND1Metadata;
import rss.metadatainfo.configmetadata.DGENMetadata;
import rss.metadatainfo.configmetadata.DHWCFGMetadata;
import rss.metadatainfo.configmetadata.DIFREMetadata;
import rss.metadatainfo.configmetadata.DIRGMetadata;
import rss.metadatainfo.configmetadata.DIRRPTRSMetadata;
import rss.metadatainfo.configmetadata.DIRSITEGMetadata;
import rss.metadatainfo.configmetadata.DIRSITET1Metadata;
import rss.metadatainfo.configmetadata.DMCSMetadata;
import rss.metadatainfo.configmetadata.DMODIDMetadata;
import rss.metadatainfo.configmetadata.DPORTCTLMetadata;
import rss.metadatainfo.configmetadata.DRFCFGMetadata;
import rss.metadatainfo.configmetadata.DSCANLMetadata;
import rss.metadatainfo.configmetadata.DSTCGMetadata;
import rss.metadatainfo.configmetadata.DTRCMetadata;
import rss.metadatainfo.configmetadata.DTRKOTACMetadata;
import rss.metadatainfo.configmetadata.DVOICEMetadata;
import rss.metadatainfo.configmetadata.DWCINPUTMetadata;
import rss.metadatainfo.configmetadata.DWCOUTPUTMetadata;
import rss.metadatainfo.configmetadata.DWCSTATEMetadata;
import rss.metadatainfo.configmetadata.DWIRELMetadata;

/**
 * This class contains all valid forms, keyed by form name.
 * It was created as a singleton.
 */
public class Forms
{
    /**
     * Form-name keys for form_table. Each of these thirty constants is put into the table once in
     * the constructor. Lookups compare by String equality, so spelling and case must match
     * exactly.
     */
    public static final String D6809T     = "D6809T";
    public static final String DACC       = "DACC";
    public static final String DACCT       = "DACCT";
    public static final String DCHN       = "DCHN";
    public static final String DIFRE      = "DIFRE";
    public static final String DIRG       = "DIRG";
    public static final String DIRSITEG      = "DIRSITEG";
    public static final String DIRSITET1      = "DIRSITET1";
    public static final String DMCS       = "DMCS";
    public static final String DRFCFG       = "DRFCFG";
    public static final String DMODID     = "DMODID";
    public static final String DFULBND1     = "DFULBND1";
    public static final String DIRRPTRS     = "DIRRPTRS";
    public static final String DSCANL       = "DSCANL";
    public static final String DSTCG      = "DSTCG";
    public static final String DTRC       = "DTRC";
    public static final String DWCINPUT   = "DWCINPUT"; 
    public static final String DWCOUTPUT   = "DWCOUTPUT";  
    public static final String DWCSTATE   = "DWCSTATE"; 
    public static final String DWIREL     = "DWIREL";
    
    /**
     * These are registered in the constructor exactly like the constants above; the separate
     * grouping does not change how they are handled.
     */
    public static final String DDCRC = "DDCRC";
    public static final String DCUSA="DCUSA";
    public static final String DCUST="DCUST";
    public static final String DCHN3="DCHN3";
    public static final String DADV="DADV";
    public static final String DGEN="DGEN";
    public static final String DHWCFG="DHWCFG";
    public static final String DPORTCTL="DPORTCTL";
    public static final String DTRKOTAC="DTRKOTAC";
    public static final String DVOICE="DVOICE";
    
    /**
     * Created eagerly during class initialization, so getInstance needs no null check or locking
     * to hand out one shared instance. If any createInstance call throws, class initialization
     * fails and Forms cannot be used at all.
     */
    private static Forms m_forms = new Forms();
    /**
     * Raw Hashtable from form-name String to FormMetadata. Its methods are synchronized, and it
     * rejects null keys and null values.
     */
    private Hashtable form_table;
    
    private Forms()
    {
        // Adding a form takes a new constant, an import and a put here. A createInstance that
        // returned null would make put throw NullPointerException. The order of the puts carries
        // no meaning, because Hashtable does not keep insertion order.
        form_table = new Hashtable();
        form_table.put( DACC, DACCMetadata.createInstance() );
        form_table.put( DACCT, DACCTMetadata.createInstance() );
        form_table.put( DSCANL, DSCANLMetadata.createInstance() );
        form_table.put( DSTCG, DSTCGMetadata.createInstance() );
        form_table.put( DTRC, DTRCMetadata.createInstance() );
        form_table.put( DCHN, DCHNMetadata.createInstance() );
        form_table.put( DRFCFG, DRFCFGMetadata.createInstance() );
        form_table.put( DWIREL, DWIRELMetadata.createInstance() );
        form_table.put( DWCSTATE, DWCSTATEMetadata.createInstance() );
        form_table.put( DWCINPUT, DWCINPUTMetadata.createInstance() );        
        form_table.put( DWCOUTPUT, DWCOUTPUTMetadata.createInstance() );        
        form_table.put( DCUSA, DCUSAMetadata.createInstance() );        
        form_table.put( DMCS, DMCSMetadata.createInstance() );        
        form_table.put( DCUST, DCUSTMetadata.createInstance() );        
        form_table.put( DCHN3, DCHN3Metadata.createInstance() );
        form_table.put( DIFRE, DIFREMetadata.createInstance() );
        form_table.put( DIRSITEG, DIRSITEGMetadata.createInstance() );
        form_table.put( DIRSITET1, DIRSITET1Metadata.createInstance() );
        form_table.put( DIRG, DIRGMetadata.createInstance() );
        form_table.put( D6809T, D6809TMetadata.createInstance() );
        form_table.put( DDCRC, DDCRCMetadata.createInstance() );
        form_table.put( DMODID, DMODIDMetadata.createInstance() );
        form_table.put( DFULBND1, DFULBND1Metadata.createInstance() );
        form_table.put( DIRRPTRS, DIRRPTRSMetadata.createInstance() );
        form_table.put( DADV, DADVMetadata.createInstance() );
        form_table.put( DGEN, DGENMetadata.createInstance() );
        form_table.put( DHWCFG, DHWCFGMetadata.createInstance() );
        form_table.put( DPORTCTL, DPORTCTLMetadata.createInstance() );
        form_table.put( DTRKOTAC, DTRKOTACMetadata.createInstance() );
        form_table.put( DVOICE, DVOICEMetadata.createInstance() );
    }

    /**
     * Returns the instance built at class initialization. It is never null, because nothing in
     * this class reassigns m_forms.
     */
    public static Forms getInstance()
    {
        return m_forms;
    }
    
    /**
     * Returns the live table, not a copy, so a caller's put or remove changes what every later
     * getFormByName sees.
     */
    public Hashtable getFormTable()
    {
        return this.form_table;
    }
    
    /**
     * Returns null for a name that is not a key. A null name throws NullPointerException, because
     * Hashtable.get rejects null keys. The cast throws ClassCastException if another type was put
     * into the table through getFormTable.
     */
    public FormMetadata getFormByName( String form_name )
    {
        return (FormMetadata) this.form_table.get( form_name );
    }
}
