/*
 Zastepstwo nagran lektora (stand-in): zdania korpusu czyta syntezator espeak-ng polskim glosem.
 Dla zdania n z Korpus/KorpusLotek.txt zapisuje Korpus/zdanieNN.raw (probki 16 bitow ze znakiem,
 little-endian, mono, 22050 Hz) i Korpus/zdanieNN.lab (gloska w wierszu: "sampa poczatek polowa
 koniec" w probkach, w SAMPA klasy Fonem). Pakiety espeak-ng i libespeak-ng-dev; z katalogu glownego:
   gcc stubs/nagrania.c -o /tmp/nagrania -lespeak-ng && /tmp/nagrania
 */
#include <stdio.h>
#include <string.h>
#include <espeak-ng/speak_lib.h>

#define CISZA 2205 // cisza na poczatku nagrania (0,1 s), etykieta "#"
#define MAX 200

static short probki[22050*20];
static int ileProbek;
static char sampa[MAX][9];
static int poczatek[MAX];
static int ileGlosek;

// nazwy espeak-ng, ktore w Fonem maja inna postac
static const char *zamiany[][2]={
	{"E","e"},{"O","o"},{"y","I"},{"R","r"},{"E~","e~"},{"O~","o~"},{"S;","s'"},
	{"Z;","z'"},{"ts;","ts'"},{"dz;","dz'"},{"n^","n'"},{"_:","#"}};

static void dodajGloske (const char *nazwa, int probka)
{
	char s[9];
	int i, n;
	memcpy(s,nazwa,8);
	s[8]=0;
	// znacznik # na koncu odpada, potem zamiana, a bez niej odpada i ;
	for (n=strlen(s); n>0 && s[n-1]=='#'; n--)
		s[n-1]=0;
	for (i=0; i<sizeof(zamiany)/sizeof(zamiany[0]); i++)
		if (strcmp(s,zamiany[i][0])==0)
			break;
	if (i<sizeof(zamiany)/sizeof(zamiany[0]))
		strcpy(s,zamiany[i][1]);
	else
		for (n=strlen(s); n>0 && s[n-1]==';'; n--)
			s[n-1]=0;
	// krotkie pauzy, sam znacznik i pauza po pauzie naleza do gloski przed nimi
	if (s[0]==0||strcmp(s,"_")==0||strcmp(s,"_!")==0||(strcmp(s,"#")==0&&strcmp(sampa[ileGlosek-1],"#")==0))
		return;
	strcpy(sampa[ileGlosek],s);
	poczatek[ileGlosek++]=CISZA+probka;
}

static int odbierz (short *wav, int ile, espeak_EVENT *e)
{
	memcpy(probki+ileProbek,wav,ile*sizeof(short));
	ileProbek+=ile;
	for (; e->type!=espeakEVENT_LIST_TERMINATED; e++)
		if (e->type==espeakEVENT_PHONEME)
			dodajGloske(e->id.string,e->sample);
	return 0;
}

int main ()
{
	char wiersz[500], nazwa[100];
	int nr=0, i;
	FILE *korpus=fopen("Korpus/KorpusLotek.txt","r");
	espeak_Initialize(AUDIO_OUTPUT_SYNCHRONOUS,0,NULL,espeakINITIALIZE_PHONEME_EVENTS);
	espeak_SetVoiceByName("pl");
	espeak_SetSynthCallback(odbierz);
	while (fgets(wiersz,sizeof(wiersz),korpus))
	{
		nr++;
		wiersz[strcspn(wiersz,"\r\n")]=0;
		memset(probki,0,CISZA*sizeof(short));
		ileProbek=CISZA;
		strcpy(sampa[0],"#");
		poczatek[0]=0;
		ileGlosek=1;
		espeak_Synth(wiersz+3,strlen(wiersz+3)+1,0,POS_CHARACTER,0,espeakCHARS_UTF8,NULL,NULL);
		espeak_Synchronize();

		sprintf(nazwa,"Korpus/zdanie%02d.raw",nr);
		FILE *raw=fopen(nazwa,"wb");
		fwrite(probki,sizeof(short),ileProbek,raw);
		fclose(raw);
		sprintf(nazwa,"Korpus/zdanie%02d.lab",nr);
		FILE *lab=fopen(nazwa,"w");
		for (i=0; i<ileGlosek; i++)
		{
			int koniec=(i+1<ileGlosek)?poczatek[i+1]:ileProbek;
			fprintf(lab,"%s %d %d %d\n",sampa[i],poczatek[i],(poczatek[i]+koniec)/2,koniec);
		}
		fclose(lab);
	}
	fclose(korpus);
	return 0;
}
